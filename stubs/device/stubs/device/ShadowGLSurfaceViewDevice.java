// Stand-in for the device's GL surface (see README). Robolectric gives a view no surface and no GL
// thread, so this keeps the renderer and drives it on the main looper: once the view is attached
// with window insets it creates and sizes the surface, then draws a frame every 16 ms while the
// view stays attached.
package stubs.device;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceViewDevice extends ShadowSurfaceView {
    static final long FRAME_MILLIS = 16;

    @RealObject
    private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // A GL10 whose only answer is the driver's version string; the rest does nothing.
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    return method.getName().equals("glGetString") ? GLES20.glGetString((Integer) args[0]) : null;
                }
            });

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!view.isAttachedToWindow() || view.getRootWindowInsets() == null || view.getWidth() == 0) {
                    handler.postDelayed(this, FRAME_MILLIS);
                    return;
                }
                EGLConfig[] configs = new EGLConfig[1];
                ((EGL10) EGLContext.getEGL()).eglGetConfigs(null, configs, 1, new int[1]);
                surface(configs[0]);
            }
        });
    }

    private void surface(EGLConfig config) {
        renderer.onSurfaceCreated(GL, config);
        renderer.onSurfaceChanged(GL, view.getWidth(), view.getHeight());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view.isAttachedToWindow()) {
                    renderer.onDrawFrame(GL);
                    handler.postDelayed(this, FRAME_MILLIS);
                }
            }
        }, FRAME_MILLIS);
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        event.run();
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    @Implementation
    protected void requestRender() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onResume() {
    }
}
