/*
 * Produces Axis proxies for ACPTokenService. Construction registers ACPToken as a bean under
 * {urn:ACPTokenService}ACPToken, and each getter passes an endpoint address and the interface to
 * getPort. Unlike the card locator, the default address is a mutable field. Calling
 * setACPTokenServicePortEndpointAddress before the no-argument getter therefore changes where the
 * returned proxy sends its calls.
 */
package wsdl.com.dowjones.util.acp.ACPTokenServiceService;

import com.dowjones.util.acp.ACPToken;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

import wsdl.com.dowjones.util.acp.ACPTokenService.ACPTokenService;

/**
 * Axis client service for the token port: each ACPTokenService call goes to the port's address as
 * a SOAP call (rpc/encoded, parameters arg0..argN), with ACPToken registered as a bean.
 */
public class ACPTokenServiceServiceLocator extends Service implements ACPTokenServiceService {
	private static final QName ACP_TOKEN = new QName("urn:ACPTokenService", "ACPToken");
	private String _portAddress = "https://paygate.example/acp/servlet/rpcrouter";

	public ACPTokenServiceServiceLocator() {
		getTypeMappingRegistry().getDefaultTypeMapping().register(ACPToken.class, ACP_TOKEN,
				new BeanSerializerFactory(ACPToken.class, ACP_TOKEN), new BeanDeserializerFactory(ACPToken.class, ACP_TOKEN));
	}

	public String getACPTokenServicePortAddress() {
		return _portAddress;
	}

	public void setACPTokenServicePortEndpointAddress(String address) {
		_portAddress = address;
	}

	public ACPTokenService getACPTokenServicePort() throws ServiceException {
		return (ACPTokenService) getPort(_portAddress, ACPTokenService.class);
	}

	/**
	 * This overload uses only its argument and leaves the stored address unchanged.
	 */
	public ACPTokenService getACPTokenServicePort(URL portAddress) throws ServiceException {
		return (ACPTokenService) getPort(portAddress.toString(), ACPTokenService.class);
	}
}
