/*
 * Checks AnnotationFinder.getMethodAnnotation, which returns the annotation found on a method of
 * the given object's class, or null when no method carries it.
 */
package pl.mk5.gdx.fireapp.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class AnnotationFinderTest {

    /**
     * Runtime retention lets reflection see Marker; with the default class retention, the first
     * test would get null.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Marker {
        String value();
    }

    public static class Marked {
        public void plain() {
        }

        @Marker("found")
        public void marked() {
        }
    }

    @Test
    public void findsTheAnnotationOfAMethod() {
        assertEquals("found", AnnotationFinder.getMethodAnnotation(Marker.class, new Marked()).value());
    }

    @Test
    public void givesNullWhenNoMethodHasIt() {
        assertNull(AnnotationFinder.getMethodAnnotation(Marker.class, new Object()));
    }

}
