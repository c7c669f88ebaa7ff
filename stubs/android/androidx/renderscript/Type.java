// Stand-in for the support RenderScript's androidx.renderscript.Type (not served on Maven): the
// shape of an Allocation, here only the kind of its cells.
package androidx.renderscript;

public class Type {
    private final Element element;

    Type(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
