package app.res.drawable.signing.core;

/**
 * The view a signing request comes from. The signer hands it on with each request; the signing
 * engine reads nothing from it.
 */
public class SignView {
}
