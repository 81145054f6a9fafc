/*
 * Abstract Swing component holding one Object2DProperties. The setter hands the current and new
 * properties to PropertyBindingUtils and keeps what it returns, and the constructor does this
 * while the field is still null.
 */
package net.sourceforge.gallalin;

import javax.swing.JComponent;

public abstract class Object2D extends JComponent {
    private Object2DProperties object2DProperties;

    Object2D() {
        setObject2DProperties(new Object2DProperties());
    }

    public void setObject2DProperties(Object2DProperties properties) {
        object2DProperties = PropertyBindingUtils.replaceObject2DProperties(this, object2DProperties, properties);
    }

    public Object2DProperties getObject2DProperties() {
        return object2DProperties;
    }
}
