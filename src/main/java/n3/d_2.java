package n3;

/**
 * Encoder of an object; encoder is the {@link e_2} context the object is written to.
 */
public interface d_2 {
    void encode(Object obj, Object encoder);
}
