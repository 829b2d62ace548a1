// Stand-in for Forge 1.12.2's Event: base of bus events, with cancel (for @Cancelable types) and a result.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    public enum Result {
        DENY, DEFAULT, ALLOW
    }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        // Looked up along the class chain: a subclass of a cancelable event stays cancelable.
        Class<?> c = getClass();
        while (c != null && !c.isAnnotationPresent(Cancelable.class)) c = c.getSuperclass();
        if (c == null) throw new UnsupportedOperationException(getClass().getName() + " is not cancelable");
        canceled = cancel;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        result = value;
    }
}
