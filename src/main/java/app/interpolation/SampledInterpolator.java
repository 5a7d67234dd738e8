package app.interpolation;

import android.view.animation.Interpolator;

public abstract class SampledInterpolator implements Interpolator {
    public final float[] samples;
    public final float step;

    public SampledInterpolator(float[] values) {
        this.samples = values;
        // Input distance between adjacent samples; for example, 5 samples give 0.25. Fewer than
        // two samples make step infinite or negative.
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // The ends are pinned to exactly 0 and 1, whatever the first and last samples hold.
        if (input >= 1.0f) {
            return 1.0f;
        } else if (input <= 0.0f) {
            return 0.0f;
        }

        // 1) compute floating index
        float idxF = input * (samples.length - 1);
        // 2) take a pure integer part
        int i = (int) idxF;
        // 3) clamp to [0, length-2]
        i = Math.min(i, samples.length - 2);

        // 4) calculate the fractional part within this segment
        float localT = (input - i * step) / step;

        // 5) lerp between samples[i] and samples[i+1]
        float a = samples[i];
        float b = samples[i + 1];
        return a + (b - a) * localT;
    }
}
