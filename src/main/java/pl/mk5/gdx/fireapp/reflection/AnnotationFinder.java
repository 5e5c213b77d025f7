/*
 * Looks up a given annotation type on the methods of an object's runtime class and returns the
 * first match, or null when no method carries it. The lookup goes through libGDX's ClassReflection
 * and Method wrappers rather than java.lang.reflect, and the private constructor leaves only the
 * static method in use.
 */
package pl.mk5.gdx.fireapp.reflection;

import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.Method;

/**
 * Helper class to find passed annotation on the methods of an object's class.
 */
public class AnnotationFinder {
    private AnnotationFinder() {

    }

    public static <T extends java.lang.annotation.Annotation> T getMethodAnnotation(final Class<T> annotationClass, final Object object) {
        final Class<?> aClass = object.getClass();
        final Method[] methods = ClassReflection.getMethods(aClass);

        final T annotation;

        // The labelled block lets the final variable be assigned exactly once on each path: a
        // match assigns it and breaks past the null assignment, and running out of methods falls
        // through to null.
        METHODS:
        {
            for (final Method m : methods) {
                m.getDeclaredAnnotations();

                final com.badlogic.gdx.utils.reflect.Annotation a = m.getDeclaredAnnotation(annotationClass);

                if (a != null) {
                    annotation = a.getAnnotation(annotationClass);
                    break METHODS;
                }
            }
            annotation = null;
        }

        return annotation;
    }

}
