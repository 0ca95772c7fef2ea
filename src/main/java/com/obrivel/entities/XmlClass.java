/*
 * Base for entities filled from name/value pairs: subclasses route each field through xSetFields
 * and expose an integer id.
 */
package com.obrivel.entities;

import java.io.Serializable;

abstract public class XmlClass implements Serializable {
    private static final long serialVersionUID = 2331014032348830239L;
    
    public abstract void xSetFields(String a_fieldName, String a_value);
    public abstract int getId();
    public abstract void setId(int a_id);
}
