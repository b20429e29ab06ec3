package codec;

/** Stores a delivery priority as an int. */
public final class PriorityCodec {
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    public static Object decode(int stored) {
        return Priority.values()[stored];
    }
}
