/*
 * Wraps a call to PrintEngine.resolveName for a fixed name as a zero-argument function. Both
 * branches of invoke make the same call, so kind does not change the result.
 */
package app.discovery2;

public final class PrintNameLambda implements q7.a {
    public final int kind;
    public final PrintEngine owner;
    public final String name;

    public PrintNameLambda(PrintEngine owner, String name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.resolveName(this.name);
            default:
                return this.owner.resolveName(this.name);
        }
    }
}
