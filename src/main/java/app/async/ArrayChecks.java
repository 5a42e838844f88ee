package app.async;

public final class ArrayChecks {

    private ArrayChecks() {
    }

    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }
}
