// Stand-in for Kawa's gnu.mapping.WrongType, written from the frames' applyN: the error of an
// argument that could not be cast to the type that the procedure takes.
package gnu.mapping;

public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
        super("argument " + number + " (" + argValue + ") to '" + procname + "' has the wrong type", cause);
    }
}
