// Stand-in for androidx.hilt:hilt-work's @HiltWorker annotation (not served). Its processor is
// not run here: a worker's assisted factory and its map binding are written out (see
// JobWorker_AssistedFactory and JobWorker_HiltModule).
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
