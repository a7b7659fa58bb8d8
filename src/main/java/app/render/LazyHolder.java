package app.render;

import java.security.MessageDigest;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {

   /**
    * Sha256Factory.INSTANCE is not run until deferred.getValue() is first called.
    */
   public static final Lazy<MessageDigest> deferred = LazyKt.lazy(Sha256Factory.INSTANCE);
}
