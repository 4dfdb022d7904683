/*
 * A serializable container of summary figures: minimum, average and maximum as Float, plus a sum
 * and a latest value as BigDecimal, all starting at zero. Nothing in this class computes them, so
 * callers must set each one through its setter.
 */
package app.storage.model;

import java.io.Serializable;
import java.math.BigDecimal;

import app.clean.core.StringDecoder;

public class SampleStats implements Serializable {
    /**
     * The fields are public and boxed, so callers can write them directly and store null, which
     * toString prints as "null".
     */
    public Float minimum = 0f;
    public Float average = 0f;
    public Float maximum = 0f;
    public BigDecimal sumValue = new BigDecimal(0);
    public BigDecimal latest = new BigDecimal(0);

    public SampleStats() {
    }

    public Float getAverage() {
        return average;
    }

    public BigDecimal getSumValue() {
        return sumValue;
    }

    public Float getMinimum() {
        return minimum;
    }

    public Float getMaximum() {
        return maximum;
    }

    public BigDecimal getLatest() {
        return latest;
    }

    public void setAverage(Float average) {
        this.average = average;
    }

    public void setSumValue(BigDecimal sumValue) {
        this.sumValue = sumValue;
    }

    public void setMinimum(Float minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(Float maximum) {
        this.maximum = maximum;
    }

    public void setLatest(BigDecimal latest) {
        this.latest = latest;
    }

    /**
     * Decoded labels are interleaved with average, maximum, sumValue and latest, and a closing
     * brace ends the text. Minimum is not part of the output.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(average)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(maximum)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(sumValue)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(latest).append("}").toString();
    }
}
