package com.quaralio.consumer.extensions

import android.graphics.Color
import app.media.KonfettiListener
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Confetti falls from the top of the view for a second and a half, as a revealed prize
 * celebrates; onEnd runs once it has all fallen.
 */
fun KonfettiView.showKonfetti(onEnd: () -> Unit = ShowKonfettiCallback) {
    onParticleSystemUpdateListener = KonfettiListener(onEnd)
    build()
        .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN)
        .setDirection(0.0, 359.0)
        .setSpeed(1f, 5f)
        .setFadeOutEnabled(true)
        .setTimeToLive(2000L)
        .addShapes(Shape.Square, Shape.Circle)
        .addSizes(Size(12, 5f))
        .setPosition(-50f, width + 50f, -50f, -50f)
        .streamFor(300, 1500L)
}
