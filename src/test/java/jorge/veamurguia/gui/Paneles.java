/*
 * campo reads a named field declared on the panel's own class. pulsar starts a daemon thread that
 * polls the open windows for a showing dialog, finds a button with the given text by a depth-first
 * search and clicks it on the Swing event thread.
 */
package jorge.veamurguia.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Assumptions;

/** Test helpers: a screen's private component by name, and a click on the next dialog. */
class Paneles {

    @SuppressWarnings("unchecked")
    static <T> T campo(Object panel, String nombre) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class, so inherited fields are not found; a
        // wrong T surfaces as a ClassCastException at the caller.
        java.lang.reflect.Field f = panel.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return (T) f.get(panel);
    }

    /** From another thread, clicks the button texto of the next dialog shown; counts the clicks. */
    static AtomicInteger pulsar(String texto) {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
        AtomicInteger pulsados = new AtomicInteger();
        Thread hilo = new Thread(() -> {
            // Polls up to 100 times at 100 ms, about ten seconds, and stops after the pass that
            // clicked; matching dialogs found in one pass are each counted.
            for (int i = 0; i < 100 && pulsados.get() == 0; i++) {
                for (Window w : Window.getWindows()) {
                    AbstractButton boton = w instanceof JDialog && w.isShowing() ? boton(w, texto) : null;
                    if (boton != null) {
                        pulsados.incrementAndGet();
                        // Queued on the event thread because Swing components must be used there.
                        SwingUtilities.invokeLater(boton::doClick);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        // Daemon, so a thread still polling does not keep the JVM alive after the tests.
        hilo.setDaemon(true);
        hilo.start();
        return pulsados;
    }

    private static AbstractButton boton(Container c, String texto) {
        for (Component hijo : c.getComponents()) {
            AbstractButton boton = hijo instanceof AbstractButton && texto.equals(((AbstractButton) hijo).getText())
                    ? (AbstractButton) hijo : hijo instanceof Container ? boton((Container) hijo, texto) : null;
            if (boton != null) {
                return boton;
            }
        }
        return null;
    }
}
