/*
 * Value type pairing a required price string with an optional coupon code, with equals, hashCode
 * and toString over both.
 */
package app.surprise.price;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedPriceData {

	public final String couponCode;

	public final String priceValue;

	/**
	 * The parameters take price first and coupon second, the reverse of the field order. A null
	 * couponCode is allowed.
	 */
	public SelectedPriceData(String priceValue, String couponCode) {
		Intrinsics.checkNotNullParameter(priceValue, "priceValue");
		this.priceValue = priceValue;
		this.couponCode = couponCode;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof SelectedPriceData) {
				SelectedPriceData selectedPriceData = (SelectedPriceData) obj;
				if (!Intrinsics.areEqual(this.priceValue, selectedPriceData.priceValue) || !Intrinsics.areEqual(this.couponCode, selectedPriceData.couponCode)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		String price = this.priceValue;
		// For example, a price hash of 3 with a null coupon gives 3 * 31 + 0 = 93.
		int pricePart = (price != null ? price.hashCode() : 0) * 31;
		String coupon = this.couponCode;
		return pricePart + (coupon != null ? coupon.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = TextHelper.newBuilderWithString("SelectedPriceData(priceValue=");
		builder.append(this.priceValue);
		builder.append(", couponCode=");
		return TextHelper.appendTwoStrings(builder, this.couponCode, ")");
	}
}
