// Stand-in for Kawa's gnu.mapping.Values, written from the frames: only the empty result that a
// procedure with nothing to return gives back.
package gnu.mapping;

public final class Values {
    /** The result of a procedure that returns no values. */
    public static final Values empty = new Values();

    private Values() {
    }

    @Override
    public String toString() {
        return "#!void";
    }
}
