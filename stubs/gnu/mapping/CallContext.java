// Stand-in for Kawa's gnu.mapping.CallContext, written from the frames' matchN: where a matched
// call keeps its procedure, its arguments and its argument count until it is applied.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public ModuleMethod proc;
    /** The number of arguments of the matched call, which picks the applyN that runs it. */
    public int pc;
}
