package com.fennodex.dj.stubs;

import com.dowjones.util.acp.ACPToken;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Scanner;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.server.AxisServer;

/**
 * Stand-ins for the remote services, for a local run and the tests; not the real services:
 * - the card service at http://localhost:5555/MockService (isAlive answers "success"),
 * - the token service at http://localhost:5556/ACPMockService (getACPToken answers a token made
 *   from the request),
 * - the payment gateway's login page GetAcpToken.aspx on localhost:8080, a plain page that names
 *   the user of the POSTed form.
 * The two SOAP services run in an Axis server engine behind the JDK's HTTP server.
 */
public class LocalServices {
	private static final String WSDD =
			"<deployment xmlns='http://xml.apache.org/axis/wsdd/' xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>"
			+ "<service name='MockService' provider='java:RPC'>"
			+ "<parameter name='className' value='" + CardService.class.getName() + "'/>"
			+ "<parameter name='allowedMethods' value='isAlive'/></service>"
			+ "<service name='ACPMockService' provider='java:RPC'>"
			+ "<parameter name='className' value='" + TokenService.class.getName() + "'/>"
			+ "<parameter name='allowedMethods' value='getACPToken'/>"
			+ "<beanMapping qname='ns:ACPToken' xmlns:ns='urn:ACPTokenService' languageSpecificType='java:"
			+ ACPToken.class.getName() + "'/></service></deployment>";

	/** The card service's one called member. */
	public static class CardService {
		public String isAlive() {
			return "success";
		}
	}

	/** The token service's one called member. */
	public static class TokenService {
		public String getACPToken(ACPToken token) {
			return token.getConsumerID() + "-" + token.getCustomerID() + "-" + token.getTransactionID() + "-"
					+ token.getActionType();
		}
	}

	public static void main(String[] args) throws IOException {
		AxisServer engine = engine();
		soapService(engine, 5555, "MockService");
		soapService(engine, 5556, "ACPMockService");
		loginPage();
		System.out.println("Stand-ins listening on localhost:5555, 5556 and 8080");
	}

	/** An Axis server engine with MockService and ACPMockService deployed. */
	public static AxisServer engine() {
		return new AxisServer(new XMLStringProvider(WSDD));
	}

	/** Serves one deployed service of the engine at http://localhost:PORT/NAME. */
	public static HttpServer soapService(final AxisServer engine, int port, final String name) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/" + name, exchange -> {
			MessageContext context = new MessageContext(engine);
			context.setRequestMessage(new Message(exchange.getRequestBody()));
			Message response;
			int status = 200;
			try {
				context.setTargetService(name);
				engine.invoke(context);
				response = context.getResponseMessage();
			} catch (AxisFault fault) {
				response = new Message(fault);
				status = 500;
			}
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(status, 0);
			try (OutputStream out = exchange.getResponseBody()) {
				response.writeTo(out);
			} catch (Exception ex) {
				throw new IOException(ex);
			}
		});
		server.start();
		return server;
	}

	/** The login page: answers a POSTed form with the user it names. */
	public static HttpServer loginPage() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/GetAcpToken.aspx", exchange -> {
			String user = "nobody";
			for (String field : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
				if (field.startsWith("t_Username=")) {
					user = URLDecoder.decode(field.substring("t_Username=".length()), "UTF-8");
				}
			}
			byte[] page = ("<html><body>Signed in as " + user + "</body></html>\n").getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
		});
		server.start();
		return server;
	}
}
