package core;

/** The value of an attempt that succeeded with nothing to return. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
}
