// Stand-in for the client's message box interface, which no registry serves.
package com.welmerex.interfaces.core;

public interface IMessageBox {
    void showMessage(String message, String type);
}
