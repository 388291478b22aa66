/*
 * One method receives each object that an ObjectEncoder writes.
 */
package n3;

/**
 * Context an object encoder ({@link ObjectEncoder}) writes its object to.
 */
public interface ObjectEncoderContext {
    void add(Object value);
}
