package app.render;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {

   /**
    * Sha256Factory.instance is not run until deferred.getValue() is first called.
    */
   public static final Lazy deferred = LazyKt.lazy(Sha256Factory.instance);
}
