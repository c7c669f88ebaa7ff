package app.media;

import nl.dionsegijn.konfetti.KonfettiView;

import kotlin.jvm.functions.Function0;

public final class KonfettiListener implements v1.a.a.d.a_2 {
    public final Function0 onEnd;

    public KonfettiListener(Function0 function0) {
        this.onEnd = function0;
    }

    @Override // v1.a.a.d.a_2
    public void a(KonfettiView konfettiView, v1.a.a.b particleSystem, int i) {
    }

    @Override // v1.a.a.d.a_2
    public void b(KonfettiView konfettiView, v1.a.a.b particleSystem, int i) {
        // onEnd runs on every b call; a is deliberately empty, so only b reaches the caller.
        this.onEnd.invoke();
    }
}
