// Stand-in for the client's message box, which no registry serves: it writes the message to the log.
package com.welmerex.component.controls;

import com.welmerex.interfaces.core.IMessageBox;

import org.apache.log4j.Logger;

public class MessageBox implements IMessageBox {
    public static final String DEFAULT_TYPE = "default";
    public static final String ERROR_TYPE = "error";

    @Override
    public void showMessage(String message, String type) {
        Logger.getLogger(MessageBox.class).info(type + ": " + message);
    }
}
