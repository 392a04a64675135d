/*
 * Empty interface that SignatureSigner implements; it declares no methods.
 */
package app.signing.flow;

public interface SignatureApi
{
}
