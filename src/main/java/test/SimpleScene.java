/*
 * Opens an AWT window holding an OpenGL canvas and animates randomly placed, coloured bouncing
 * balls inside the square from -1 to 1. An FPSAnimator redraws the canvas about 60 times a second.
 * Each display call first moves every ball and then draws them, joining consecutive balls as line
 * segments. Keys on the same canvas add or remove balls, re-randomise their colour, direction or
 * speed, and toggle clearing, so trails build up when clearing is off.
 */
package test;

import com.jogamp.opengl.util.FPSAnimator;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;
import java.util.Random;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.GLProfile;
import javax.media.opengl.awt.GLCanvas;

public class SimpleScene  implements GLEventListener, KeyListener {

    /**
     * Drawn in order as GL_LINES, so balls 0 and 1, 2 and 3, and so on form segments; adding and
     * removing two at a time keeps the starting count of 10 even.
     */
    LinkedList<Ball> mBalls = new LinkedList<Ball>();

    Random r = new Random();

    /**
     * When false, earlier frames stay on screen, so the moving segments leave trails.
     */
    boolean clearBuffer = true;

    public SimpleScene() {
        //create 10 balls
        for (int i = 0; i < 10; i++) {
            crearBall();
        }
    }

    private void crearBall() {
        // nextDouble lies in [0,1), so x and y fall in [-1,1), matching the region set below.
        Ball b = new Ball(r.nextDouble() * 2 - 1, r.nextDouble() * 2 - 1);
        b.setR(r.nextFloat());
        b.setG(r.nextFloat());
        b.setB(r.nextFloat());
        b.setDireccion(r.nextDouble() * 2 * Math.PI);
        // Speed stays below 0.01 per frame, e.g. a draw of 0.5 gives 0.005, at most one
        // two-hundredth of the region's width of 2.
        b.setVelocidad(0.010 * r.nextDouble());
        // init and reshape set no projection, so this region matches the visible square of default
        // OpenGL coordinates.
        b.setRegion(-1, -1, 1, 1);
        mBalls.add(b);
    }

    public static void main(String[] args) {
        GLProfile glp = GLProfile.getDefault();
        GLCapabilities caps = new GLCapabilities(glp);
        GLCanvas canvas = new GLCanvas(caps);

        Frame frame = new Frame("AWT Window Test");
        frame.setSize(400, 400);
        frame.add(canvas);
        frame.setVisible(true);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

        SimpleScene s = new SimpleScene();
        canvas.addKeyListener(s);
        canvas.addGLEventListener(s);

        // Focus is requested so that key presses reach this listener without a click first.
        canvas.requestFocusInWindow();

        FPSAnimator animator = new FPSAnimator(60);
        animator.add(canvas);
        animator.start();
    }

    public void display(GLAutoDrawable drawable) {
        // Moving before drawing means each frame shows positions after this frame's step.
        update();
        render(drawable);
    }

    public void dispose(GLAutoDrawable drawable) {
    }

    public void init(GLAutoDrawable drawable) {
    }

    public void reshape(GLAutoDrawable drawable, int x, int y, int w,
                        int h) {
    }

    double offset = 0;

    private void update() {
        //some logic
        for (Ball b : mBalls) {
            b.mover();
        }
    }

    private void render(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();

        if (clearBuffer) {
            gl.glClear(GL2.GL_COLOR_BUFFER_BIT);
        }

        // draw line segments between pairs of balls
        gl.glBegin(GL2.GL_LINES);
        // Each dibujar call adds one vertex; with an odd count OpenGL would drop the last,
        // unpaired one.
        for (Ball b : mBalls) {
            b.dibujar(gl);
        }
        gl.glEnd();
    }

    @Override
    public void keyPressed(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_A:
                //add point
                crearBall();
                crearBall();
                break;
            case KeyEvent.VK_R:
                // remove point
                if(mBalls.size() > 2) {
                    // The size check keeps at least two balls, so one segment always remains; from
                    // 4 balls, one press leaves 2.
                    mBalls.removeFirst();
                    mBalls.removeFirst();
                }
                break;

            case KeyEvent.VK_F:
                clearBuffer = !clearBuffer;
                break;

            case KeyEvent.VK_C:
                //random change of color
                for(Ball b : mBalls)
                {
                    b.setR(r.nextFloat());
                    b.setG(r.nextFloat());
                    b.setB(r.nextFloat());
                }
                break;
            case KeyEvent.VK_D:
                for(Ball b : mBalls)
                {
                    // Only angles change, each to a random value in [0, 2π); positions and speeds
                    // are kept.
                    b.setDireccion(r.nextDouble()*2*Math.PI);
                }
                break;
            case KeyEvent.VK_V:
                for(Ball b : mBalls)
                {
                    // Same speed range as crearBall, below 0.01 per frame.
                    b.setVelocidad(0.010 * r.nextDouble());
                }
                break;
        }
    }

    private void removePunto() {
    }

    private void addPunto() {
    }

    private void doColor() {
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }
}
