/*
 * Moves one point in a straight line inside a rectangular region and bounces it off the edges.
 * Each call to mover advances the centre by velocidad along the angle direccion. When the new
 * centre comes within radio of the edge it moves toward, mover reflects the angle. dibujar then
 * emits the centre as a single coloured vertex. setRegion must be called before mover, because
 * the all-zero default region puts every edge at 0.
 */
package test;

import javax.media.opengl.GL2;

public class Ball {
    private double x = 0; // Central point X of the ball
    private double y = 0; // Central point Y of the ball
    private double diametro = 0.01; // Ball diameter
    /**
     * Derived once at construction, so 0.005; it pulls the bounce limits inward so the centre
     * turns back before reaching an edge.
     */
    private double radio = diametro / 2; // Ball Radio
    /**
     * Radians from the positive X axis; rotar adds to it in degrees, so 90 adds π/2.
     */
    private double direccion = 0.00; // Angle in which the ball moves
    private double velocidad = 0.001f; // Ball speed

    //Ball Color
    private float mR = 1.0f;
    private float mG = 1.0f;
    private float mB = 1.0f;

    //Movement Region
    private double minX = 0.0f;
    private double minY = 0.0f;
    private double maxX = 0.0f;
    private double maxY = 0.0;

    public void setRegion(double minx, double miny, double maxx, double maxy) {
        minX = minx;
        minY = miny;
        maxX = maxx;
        maxY = maxy;
    }

    public Ball(double xi, double yi) {
        x = xi;
        y = yi;

    }

    public void rotar(int pGrados) {
        // Rotar: grados a radianes
        direccion += pGrados * Math.PI / 180;
    }

    public void mover() {
        // The pre-move position is kept so that a bounce redoes the step from here rather than
        // from a point past the edge.
        double tmpx = x;
        double tmpy = y;

        x += Math.cos(direccion) * velocidad;
        y += Math.sin(direccion) * velocidad;

        // revisar colisiones con la region de movimiento
        if (Math.cos(direccion) > 0 ? x >= maxX - radio : x <= minX + radio) {
            //Rebotar en direccion X
            direccion = (float) (Math.PI - direccion);
            // The angle was just mirrored as π minus itself, which flips only the X component,
            // e.g. π/6 (right and up) becomes 5π/6 (left and up).
            x = tmpx + Math.cos(direccion) * velocidad;
            y = tmpy + Math.sin(direccion) * velocidad;
        }
        // Top an bottom collisions
        if (Math.sin(direccion) > 0 ? y >= maxY - radio : y <= minY + radio) {
            //Rebotar en direccion Y
            direccion = (float) (2 * Math.PI - direccion);
            // Here 2π minus the angle flips only the Y component, e.g. π/6 becomes 11π/6; a corner
            // hit passes both tests and reverses both components in one step.
            x = tmpx + Math.cos(direccion) * velocidad;
            y = tmpy + Math.sin(direccion) * velocidad;
        }
    }

    public void dibujar(GL2 g) {
        // Emits one vertex only, so the caller must wrap calls in glBegin and glEnd and chooses
        // the primitive.
        g.glColor3f(mR, mG, mB);
        g.glVertex2d(x, y);
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setDireccion(double direccion) {
        this.direccion = direccion;
    }

    public double getDireccion() {
        return direccion;
    }

    public void setVelocidad(double velocidad) {
        this.velocidad = velocidad;
    }

    public double getVelocidad() {
        return velocidad;
    }

    public void setR(float mR) {
        this.mR = mR;
    }

    public float getR() {
        return mR;
    }

    public void setG(float mG) {
        this.mG = mG;
    }

    public float getG() {
        return mG;
    }

    public void setB(float mB) {
        this.mB = mB;
    }

    public float getB() {
        return mB;
    }

}
