/*
 * One method writes an object to a context; both parameters are typed Object.
 */
package n3;

/**
 * Encoder of an object; context is the {@link ObjectEncoderContext} the object is written to.
 */
public interface ObjectEncoder {
    void encode(Object obj, Object context);
}
