package test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * Test helper: a GL2 and a GLAutoDrawable that keep each GL call as its name and arguments, with no
 * screen or GL natives. GL2 is too large for java.lang.reflect.Proxy, so Byte Buddy builds it.
 */
class GLRecorder {
    final List<List<Object>> calls = new ArrayList<List<Object>>();

    final GL2 gl;

    final GLAutoDrawable drawable;

    GLRecorder() throws Exception {
        InvocationHandler record = (proxy, method, args) -> {
            if (method.getName().equals("getGL2")) {
                return proxy;
            }
            List<Object> call = new ArrayList<Object>();
            call.add(method.getName());
            if (args != null) {
                call.addAll(List.of(args));
            }
            calls.add(call);
            return null;
        };
        gl = (GL2) new ByteBuddy().subclass(Object.class).implement(GL2.class)
                .method(ElementMatchers.isAbstract())
                .intercept(InvocationHandlerAdapter.of(record).withoutMethodCache())
                .make().load(GL2.class.getClassLoader()).getLoaded()
                .getDeclaredConstructor().newInstance();
        drawable = (GLAutoDrawable) Proxy.newProxyInstance(GLAutoDrawable.class.getClassLoader(),
                new Class<?>[] {GLAutoDrawable.class},
                (proxy, method, args) -> method.getName().equals("getGL") ? gl : null);
    }

    /** The x and y of the vertex that the ball draws now. */
    static double[] posicion(Ball b) throws Exception {
        GLRecorder g = new GLRecorder();
        b.dibujar(g.gl);
        List<Object> vertex = g.calls.get(1);
        return new double[] {(Double) vertex.get(1), (Double) vertex.get(2)};
    }
}
