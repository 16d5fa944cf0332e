// Stand-in for the host IDE's remote-systems framework: a plug-in's XML message file
// (<MessageFile><Component Abbr><Subcomponent Abbr><MessageList><Message ID Indicator>
// <LevelOne>..</LevelOne><LevelTwo>..</LevelTwo></Message>...); a message's id is the
// component, subcomponent and Message ID joined, e.g. TPFZ1001.
package com.ibm.etools.systems.core.ui.messages;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SystemMessageFile {
    private String name;
    private Map messages = new HashMap();

    public SystemMessageFile(String name, InputStream in) {
        this.name = name;
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            NodeList components = doc.getElementsByTagName("Component");
            for (int c = 0; c < components.getLength(); c++) {
                Element component = (Element) components.item(c);
                NodeList subs = component.getElementsByTagName("Subcomponent");
                for (int s = 0; s < subs.getLength(); s++) {
                    Element sub = (Element) subs.item(s);
                    String prefix = component.getAttribute("Abbr") + sub.getAttribute("Abbr");
                    NodeList list = sub.getElementsByTagName("Message");
                    for (int m = 0; m < list.getLength(); m++) {
                        Element msg = (Element) list.item(m);
                        String id = prefix + msg.getAttribute("ID");
                        String indicator = msg.getAttribute("Indicator");
                        messages.put(id, new String[] {indicator.length() > 0 ? indicator : "E",
                                text(msg, "LevelOne"), text(msg, "LevelTwo")});
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Message file " + name + " can't be read: " + e);
        }
    }

    private static String text(Element msg, String tag) {
        NodeList nodes = msg.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new message for the id, or null if the file has none.
     */
    public SystemMessage getMessage(String id) {
        String[] msg = (String[]) messages.get(id);
        return msg == null ? null : new SystemMessage(id, msg[0].charAt(0), msg[1], msg[2]);
    }
}
