/*
 * Builds Handlers for a Looper whose messages are asynchronous where the platform allows it,
 * reaching the needed API through reflection. Initializing the object tries once to wrap a
 * main-looper handler in HandlerContext, and any exception there gives null instead of
 * propagating.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Built eagerly; any failure while creating the main handler is swallowed.
        val main: HandlerDispatcher? = runCatching<HandlerDispatcher> {
            HandlerContext(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // From API 28, Handler.createAsync is a public static method, so the reflective invoke
        // uses a null receiver.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val invoke = Handler::class.java.getDeclaredMethod("createAsync",
                Looper::class.java).invoke(null, looper)
            // The cast checks the type and smart-casts invoke so it can be returned as a Handler.
            invoke as Handler
            invoke
        } else {
            // Before API 28, the hidden Handler(Looper, Callback, boolean) constructor is used,
            // and the boolean asks for asynchronous messages.
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
            } catch (e: NoSuchMethodException) {
                // This return leaves the whole function, falling back to an ordinary synchronous
                // handler.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    }
}
