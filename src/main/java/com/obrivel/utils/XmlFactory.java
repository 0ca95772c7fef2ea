/*
 * Turns an XML stream into a list of objects of a given class using a pull parser. Each element
 * whose name matches the class's simple name, or a configured alias, starts a new instance. The
 * element's attributes and the text of its child elements are passed to xSetFields by name, and
 * its end tag appends the instance to the list. Instances are built by reflection; when enabled,
 * non-static inner classes are built by first creating an enclosing instance. The loop calls next
 * only when a case has not already moved the parser, because nextText consumes events.
 */
package com.obrivel.utils;

import android.util.Log;

import com.obrivel.entities.XmlClass;

import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlFactory {

    /**
     * Defaults to true. The alias constructor turns it off, so aliased classes are always built
     * with their own no-argument constructor.
     */
    private boolean m_useInnerClasses = true;
    private String m_classAlias = "";

    public XmlFactory() 
    {

    }

    public XmlFactory(boolean a_useInnerClasses) 
    {
        m_useInnerClasses = a_useInnerClasses;
        m_classAlias = "";
    }

    public XmlFactory(String a_classAlias) 
    {
        m_useInnerClasses = false;
        m_classAlias = a_classAlias;
    }

    /**
     * Returns null when construction fails for any reason; the stack trace is only printed.
     */
    private <T> T getInstanceOfClass(Class<T> classToFill) 
    {
        T exit = null;
        try
        {
            // only an inner (non-static member) class needs an instance of its enclosing class
            if(m_useInnerClasses && classToFill.isMemberClass() && !Modifier.isStatic(classToFill.getModifiers()))
            {
                // An inner class constructor takes the enclosing instance as its first parameter.
                // That instance comes from the enclosing class's no-argument constructor, which
                // therefore must exist.
                exit = classToFill.getDeclaredConstructor(classToFill.getDeclaringClass()).newInstance(classToFill.getDeclaringClass().newInstance());
            }
            else
            {
                exit = classToFill.getDeclaredConstructor().newInstance();
            }
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return exit;
    }

    public <T> List<T> GetClassMatchingList(InputStream xmlStream, Class<T> classToFill) throws Exception
    {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();

        // The match name is the last segment of the lowercased canonical name. For example,
        // "a.b.Outer.Item" becomes "item", so both <item> and <Item> match.
        String CLASS_NAME = classToFill.getCanonicalName().toLowerCase(Locale.US);
        String[] parts = CLASS_NAME.split("\\.");
        String CLASS_NAME_HUMAN_NAME = parts[parts.length -1];

        if(!m_classAlias.equalsIgnoreCase(""))
        {
            CLASS_NAME_HUMAN_NAME = m_classAlias;
        }

        List<T> l_lstExit = null;
        try{
            XmlClass currentMessage = null;

            // A null encoding lets the parser detect the encoding from the stream itself.
            parser.setInput(xmlStream, null);
            int eventType = parser.getEventType();
            boolean done = false;
            while (eventType != XmlPullParser.END_DOCUMENT && !done)
            {
                Boolean l_nesting = false; //Si un getText hace un next y se salta al primer tag interno, está variable se activará para que no lo procese el next que hay al final del bucle.

                String name;
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        l_lstExit = new ArrayList<T>();
                        break;

                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        // A start tag with the class name always begins a fresh instance,
                        // replacing any unfinished one.
                        if (name.equalsIgnoreCase(CLASS_NAME_HUMAN_NAME))
                        {
                            currentMessage = (XmlClass)getInstanceOfClass(classToFill);
                            //Iterar sobre los atributos
                            if (parser.getAttributeCount() > 0)
                            {
                                for (int i = 0; i < parser.getAttributeCount(); i++) 
                                {
                                    String l_attrName = parser.getAttributeName(i);
                                    String l_attrValue = parser.getAttributeValue(i);
                                    currentMessage.xSetFields(l_attrName, l_attrValue);
                                } 
                            }
                        }
                        else if (currentMessage != null)
                        {
                            try
                            {
                                // nextText moves past the start tag. For a leaf element, it
                                // returns the text and leaves the parser on the END_TAG. If a
                                // child START_TAG follows instead, it throws with the parser
                                // already on that child. l_nesting then stops the next call below,
                                // so the child is handled on the next pass.
                                currentMessage.xSetFields(name, parser.nextText());
                            }
                            catch (Exception e)
                            {
                                Log.e("Parser error", e.getMessage());
                                l_nesting = true;
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        if (name.equalsIgnoreCase(CLASS_NAME_HUMAN_NAME) && currentMessage != null)
                        {
                            // The cast is unchecked. It holds because currentMessage was built
                            // from classToFill.
                            l_lstExit.add((T)currentMessage);
                            currentMessage = null;
                        } 
                        break;
                }

                // If the case above moved the parser, its current event is used directly. For
                // example, after nextText the parser is on END_TAG rather than START_TAG, so that
                // END_TAG is handled next without calling next.
                int l_curEventType = parser.getEventType();

                if(l_curEventType == eventType)
                {
                    if(!l_nesting)
                    {
                        eventType = parser.next();
                    }
                }
                else
                {
                    eventType = l_curEventType;
                }
            } 
        }
        catch(Exception ex)
        {
            // Any parse or reflection error reaches the caller as an unchecked RuntimeException
            // wrapping the cause.
            throw new RuntimeException(ex);
        }

        return l_lstExit;
    }

    /**
     * Parsea el archivo XML devuelto por el servidor web y devuelve un objeto que puede ser de cualquier clase especificada.
     * La clase debe implementar la interfaz XmlClass.
     * @param xmlStream. InputStream del archivo XML.
     * @return Objeto de la clase especificada en classToFill
     * @throws Exception 
     */
    public <T> T GetClassMatchingEntity(InputStream xmlStream, Class<T> classToFill) throws Exception {
        List<T> l_list = GetClassMatchingList(xmlStream, classToFill);
        // Returns the first matching element, or null when none matched.
        return (l_list.size() > 0) ? l_list.get(0) : null;
    }

}
