// Stand-in for the support RenderScript's androidx.renderscript.Allocation (not served on Maven):
// memory that RenderScript works on, here only its Type (the one member the app reads).
package androidx.renderscript;

public class Allocation {
    private final Type type;

    Allocation(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
