/*
 * Builds Axis dynamic proxies for CreditCardService. The constructor registers bean serializers
 * for the three bean classes in the default type mapping. Each getter passes an endpoint address
 * and the interface to Axis's getPort, which returns the proxy. Because the mapping is registered
 * during construction, every port obtained from an instance already knows the beans.
 */
package WebContent.wsdl.com.dowjones.util.CC.CreditCardServiceService;

import WebContent.wsdl.com.dowjones.util.CC.CreditCardService.CreditCardService;

import com.dowjones.util.CC.AllCardInfo;
import com.dowjones.util.CC.TranRequest;
import com.dowjones.util.CC.TranReturn;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMapping;

import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis client service for the card port: each CreditCardService call goes to the port's address as
 * a SOAP call (rpc/encoded, parameters arg0..argN), with the interface's beans registered.
 */
public class CreditCardServiceServiceLocator extends Service implements CreditCardServiceService {
	/**
	 * This is the namespace of every bean's qualified name, and the local part is the class's
	 * simple name, so TranRequest maps to {urn:CreditCardService}TranRequest.
	 */
	private static final String NAMESPACE = "urn:CreditCardService";

	public CreditCardServiceServiceLocator() {
		TypeMapping mapping = getTypeMappingRegistry().getDefaultTypeMapping();
		Class[] beans = {TranRequest.class, TranReturn.class, AllCardInfo.class};
		for (Class bean : beans) {
			QName qname = new QName(NAMESPACE, bean.getSimpleName());
			// Registering both factories under one name lets a bean go out as a parameter and come
			// back as a result.
			mapping.register(bean, qname, new BeanSerializerFactory(bean, qname), new BeanDeserializerFactory(bean, qname));
		}
	}

	public String getCreditCardServicePortAddress() {
		// The no-argument getter always uses this fixed address, so any other endpoint has to go
		// through the URL overload.
		return "https://ccp.example/cc/servlet/rpcrouter";
	}

	public CreditCardService getCreditCardServicePort() throws ServiceException {
		return (CreditCardService) getPort(getCreditCardServicePortAddress(), CreditCardService.class);
	}

	public CreditCardService getCreditCardServicePort(URL portAddress) throws ServiceException {
		return (CreditCardService) getPort(portAddress.toString(), CreditCardService.class);
	}
}
