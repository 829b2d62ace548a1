/*
 * Holds a non-negative fraction of a block as numerator over a positive int denominator and does
 * exact integer arithmetic on it. Results come back as new instances. Denominators are combined by
 * taking the larger one, so mixed amounts must scale into it exactly or numeratorIn throws.
 */
package com.ralrora.storage;

import java.util.Locale;

public final class MaterialAmount {
  public static final MaterialAmount BLOCK = new MaterialAmount(1L, 1);
  public static final MaterialAmount ZERO = new MaterialAmount(0L, 1);

  private final long numerator;
  private final int denominator;

  public MaterialAmount(long numerator, int denominator) {
    if (numerator < 0L || denominator <= 0) {
      throw new IllegalArgumentException("Invalid material amount");
    }
    this.numerator = numerator;
    this.denominator = denominator;
  }

  public int getWholeCount() {
    // Whole blocks, capped at Integer.MAX_VALUE.
    return (int) Math.min(Integer.MAX_VALUE, numerator / denominator);
  }

  public float getCount() {
    return (float) numerator / denominator;
  }

  public int getRemainder() {
    return (int) (numerator % denominator);
  }

  public int getDenominator() {
    return denominator;
  }

  public boolean isEmpty() {
    return numerator == 0L;
  }

  public int getFreeSpace(int maxSize) {
    return Math.max(0, maxSize - getWholeCount());
  }

  public MaterialAmount roundDown(int targetDenominator) {
    long wholeBlocks = numerator / denominator;
    // Scales the leftover to the target denominator, truncating; 7/4 rounded to halves gives whole
    // 1, fraction 3*2/4 = 1, so 3/2.
    long fraction = (long) getRemainder() * targetDenominator / denominator;
    return new MaterialAmount(
        wholeBlocks * targetDenominator + fraction, targetDenominator);
  }

  public MaterialAmount add(long amount) {
    return new MaterialAmount(numerator + amount * denominator, denominator);
  }

  public MaterialAmount add(MaterialAmount amount, int count) {
    int target = Math.max(denominator, amount.denominator);
    // Adding 3/4 twice to 1/2 uses target 4, giving 2 + 3*2 = 8, so 8/4.
    long value = numeratorIn(target) + amount.numeratorIn(target) * count;
    return new MaterialAmount(value, target);
  }

  public int getInsertCount(MaterialAmount amount, int maxSize) {
    if (amount.numerator == 0L) return Integer.MAX_VALUE;
    long freeNumerator =
        ((long) (maxSize + 1) * denominator - numerator) * amount.denominator;
    if (freeNumerator <= 0L) return 0;
    long itemNumerator = (long) denominator * amount.numerator;
    return (int) Math.min(
        Integer.MAX_VALUE, (freeNumerator - 1L) / itemNumerator);
  }

  public int getOutputCount(MaterialAmount inputAmount) {
    // Floor of this over inputAmount; 5/2 over 3/4 gives 20/6 = 3.
    long count = (this.numerator * inputAmount.denominator)
        / ((long) denominator * inputAmount.numerator);
    return (int) Math.min(Integer.MAX_VALUE, count);
  }

  public long getRequiredMaterial(MaterialAmount inputAmount, int outputCount) {
    // Shortfall in units of 1/(denominator*input denominator), rounded up to whole blocks; holding
    // 1/2 with input 3/4 for 2 outputs gives 3*2*2 - 1*4 = 8, divided by 8, so 1 block.
    long required = inputAmount.numerator
        * outputCount * denominator - this.numerator * inputAmount.denominator;
    if (required <= 0L) return 0L;
    long divisor = (long) denominator * inputAmount.denominator;
    return (required + divisor - 1L) / divisor;
  }

  public MaterialAmount consume(MaterialAmount inputAmount, int outputCount) {
    int target = Math.max(denominator, inputAmount.denominator);
    // A negative result makes the constructor throw.
    long value = numeratorIn(target) - inputAmount.numeratorIn(target) * outputCount;
    return new MaterialAmount(value, target);
  }

  public String getRemainderText() {
    return format((float) getRemainder() / denominator);
  }

  @Override
  public String toString() {
    return format(getCount());
  }

  private static String format(float value) {
    // Two decimals, then trailing zeros and a bare point are removed, so 1.50 becomes "1.5" and
    // 2.00 becomes "2".
    return String.format(Locale.ROOT, "%.2f", value)
        .replaceFirst("\\.?0+$", "");
  }

  private long numeratorIn(int target) {
    long value = numerator * target;
    // 1/2 into target 4 gives 4/2 = 2; 1/3 into target 4 gives 4, not divisible by 3, so it
    // throws.
    if (target <= 0 || value % denominator != 0L) {
      throw new IllegalArgumentException("Incompatible material denominator");
    }
    return value / denominator;
  }
}
