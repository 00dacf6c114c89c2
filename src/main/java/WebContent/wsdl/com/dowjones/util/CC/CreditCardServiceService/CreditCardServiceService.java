/*
 * JAX-RPC service interface that supplies CreditCardService stubs, either at its configured port
 * address or at a URL the caller passes in; DJServiceFactory uses the URL form through
 * CreditCardServiceServiceLocator.
 */
package WebContent.wsdl.com.dowjones.util.CC.CreditCardServiceService;

import WebContent.wsdl.com.dowjones.util.CC.CreditCardService.CreditCardService;

/**
 * CreditCard Service
 */
public interface CreditCardServiceService extends javax.xml.rpc.Service {
    public java.lang.String getCreditCardServicePortAddress();

    public CreditCardService getCreditCardServicePort() throws javax.xml.rpc.ServiceException;

    public CreditCardService getCreditCardServicePort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
