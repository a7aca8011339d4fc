/*
 * Mutable record of a list entry holding an int position, a label and a value, each with a plain
 * getter and setter.
 */
package app.billing;

public class ListItem {
    public int position;
    public String label;
    public String value;

    public ListItem(int position, String label, String value) {
        this.position = position;
        this.label = label;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The parameter is named value, but this method writes label.
     */
    public void setLabel(String value) {
        this.label = value;
    }
}
