package app.async;

/**
 * Same check as {@link ArrayChecks#checkElementNotNull(Object, int)}.
 */
public final class ElementChecks {

    private ElementChecks() {
    }

    public static Object checkElement(Object element, int index) {
        return ArrayChecks.checkElementNotNull(element, index);
    }
}
