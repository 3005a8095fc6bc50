// Stand-in for the client's system-property interface, which no registry serves.
package com.welmerex.interfaces.core;

import com.welmerex.interfaces.bean.ErrorCode;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

public interface ISystemProperty {
    void addPropertyListener(PropertyChangeListener propertyChangeListener);

    void removePropertyListener(PropertyChangeListener propertyChangeListener);

    Serializable getProperty(String key);

    void removeProperty(String key);

    ErrorCode addProperty(String key, Serializable value);

    ErrorCode updateProperty(String key, Serializable value);
}
