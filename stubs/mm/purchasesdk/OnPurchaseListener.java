package mm.purchasesdk;

/**
 * Stand-in for the carrier billing SDK's purchase listener type. Shop.order takes one but calls
 * none of its members, so it has none here.
 */
public interface OnPurchaseListener {
}
