package ae.mitevel.dari.features.payment.paymentsummary.offplan
