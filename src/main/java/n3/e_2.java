package n3;

/**
 * Context an object encoder ({@link d_2}) writes its object to.
 */
public interface e_2 {
    void add(Object value);
}
