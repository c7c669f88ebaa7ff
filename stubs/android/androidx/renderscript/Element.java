// Stand-in for the support RenderScript's androidx.renderscript.Element (not served on Maven): the
// kind of one cell of an Allocation, a data type and how many of it a cell holds.
package androidx.renderscript;

public class Element {
    private final String dataType;
    private final int vectorSize;

    Element(String dataType, int vectorSize) {
        this.dataType = dataType;
        this.vectorSize = vectorSize;
    }

    /** Whether cells of the other kind can be read as cells of this one. */
    public boolean isCompatible(Element e) {
        return this == e || e != null && dataType.equals(e.dataType) && vectorSize == e.vectorSize;
    }
}
