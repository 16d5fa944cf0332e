// Stand-in for the host IDE's toolkit: what its option composites and tabs share, plain. Each
// option is a text field labelled with the option's name, or a check list (a group of check
// boxes, one per item). getList() holds the options as {name, value} pairs for the persistence
// managers: a text's value is its String, a check list's a Vector with one row, Vector {item},
// per checked item. After a load the fields show the list's values (validateEnableState,
// saveToLastValues); isChanged() takes the shown values into the list. Options named as numbers
// must hold a whole number (or nothing), else verifyPageContents answers message TPFC1001E.
package com.ibm.tpf.core.ui.composites;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.tpf.core.persistence.IPersistable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class OptionsComposite implements ICommonComposite, IPersistable {
    private final String id;
    private final Listener listener;
    private final List<String> numbers;
    private final Map<String, String[]> items = new HashMap<String, String[]>();
    private final Map<String, Control[]> fields = new HashMap<String, Control[]>();
    private final Vector list = new Vector();
    private Vector last = new Vector();

    /**
     * texts and numbers: option names separated by blanks; checkLists: "List_Name: ITEM ITEM",
     * each item named by the list's prefix (X of X_Buttons_...) + "_Button_" + ITEM.
     */
    protected OptionsComposite(String id, Listener listener, String texts, String[] checkLists, String numbers) {
        this.id = id;
        this.listener = listener;
        this.numbers = Arrays.asList(numbers.split(" "));
        for (String name : texts.split(" ")) {
            if (name.length() > 0) {
                list.add(new Object[] { name, "" });
            }
        }
        for (String checkList : checkLists) {
            String name = checkList.substring(0, checkList.indexOf(':'));
            String[] names = checkList.substring(name.length() + 1).trim().split(" ");
            for (int i = 0; i < names.length; i++) {
                names[i] = name.substring(0, name.indexOf("_Buttons_")) + "_Button_" + names[i];
            }
            items.put(name, names);
            list.add(new Object[] { name, new Vector() });
        }
    }

    public Control createControl(Composite parent) {
        Composite area = new Composite(parent, SWT.NONE);
        area.setLayout(new GridLayout(2, false));
        for (Object o : list) {
            String name = (String) ((Object[]) o)[0];
            String[] names = items.get(name);
            Control[] controls;
            if (names == null) {
                new Label(area, SWT.NONE).setText(name);
                Text text = new Text(area, SWT.SINGLE | SWT.BORDER);
                text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
                if (listener != null) {
                    text.addListener(SWT.Modify, listener);
                }
                controls = new Control[] { text };
            } else {
                Group group = new Group(area, SWT.NONE);
                group.setText(name);
                group.setLayout(new GridLayout(3, false));
                GridData data = new GridData(GridData.FILL_HORIZONTAL);
                data.horizontalSpan = 2;
                group.setLayoutData(data);
                controls = new Control[names.length];
                for (int i = 0; i < names.length; i++) {
                    Button box = new Button(group, SWT.CHECK);
                    box.setText(names[i]);
                    if (listener != null) {
                        box.addListener(SWT.Selection, listener);
                    }
                    controls[i] = box;
                }
            }
            fields.put(name, controls);
        }
        show();
        return area;
    }

    public String getID() {
        return id;
    }

    public Vector getList() {
        return list;
    }

    public SystemMessage verifyPageContents() {
        for (String name : numbers) {
            Control[] text = fields.get(name);
            if (text != null && !((Text) text[0]).getText().trim().matches("[0-9]*")) {
                return new SystemMessage("TPFC1001", 'E', name + " must be a whole number.", null);
            }
        }
        return null;
    }

    public boolean isChanged() {
        take();
        return !values().equals(last);
    }

    public void saveToLastValues() {
        show();
        last = values();
    }

    public void validateEnableState() {
        show();
    }

    private Vector values() {
        Vector values = new Vector();
        for (Object o : list) {
            values.add(((Object[]) o)[1]);
        }
        return values;
    }

    /** Shows the list's values in the fields. */
    private void show() {
        for (Object o : list) {
            Object[] option = (Object[]) o;
            Control[] controls = fields.get(option[0]);
            if (controls == null) {
                continue;
            }
            if (controls[0] instanceof Text) {
                ((Text) controls[0]).setText(option[1] == null ? "" : option[1].toString());
                continue;
            }
            for (Control box : controls) {
                Vector row = new Vector();
                row.add(((Button) box).getText());
                ((Button) box).setSelection(option[1] instanceof Vector && ((Vector) option[1]).contains(row));
            }
        }
    }

    /** Takes the shown values into the list (new values, never changing stored ones). */
    private void take() {
        for (Object o : list) {
            Object[] option = (Object[]) o;
            Control[] controls = fields.get(option[0]);
            if (controls == null) {
                continue;
            }
            if (controls[0] instanceof Text) {
                option[1] = ((Text) controls[0]).getText();
                continue;
            }
            Vector checked = new Vector();
            for (Control box : controls) {
                if (((Button) box).getSelection()) {
                    Vector row = new Vector();
                    row.add(((Button) box).getText());
                    checked.add(row);
                }
            }
            option[1] = checked;
        }
    }
}
