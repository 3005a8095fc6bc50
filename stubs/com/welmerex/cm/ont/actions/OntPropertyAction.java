// Stand-in for the client's ONT property action, which no registry serves.
package com.welmerex.cm.ont.actions;

public class OntPropertyAction {
}
