/*
 * Adapts the Konfetti particle-system end event to a Kotlin callback; start events are ignored.
 */
package app.media;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener;

import kotlin.jvm.functions.Function0;

public final class KonfettiListener implements OnParticleSystemUpdateListener {
    public final Function0 onEnd;

    public KonfettiListener(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override // nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener
    public void onParticleSystemStarted(KonfettiView konfettiView, ParticleSystem particleSystem, int i) {
    }

    @Override // nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener
    public void onParticleSystemEnded(KonfettiView konfettiView, ParticleSystem particleSystem, int i) {
        // Runs for each particle system that ends, so several systems on one view call onEnd once
        // each rather than once in total.
        this.onEnd.invoke();
    }
}
