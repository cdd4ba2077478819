package ch.galbenor.webmedia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of connected clients; the list is a plain ArrayList handed out directly by getClients,
 * so callers see and can change the live list.
 */
public class ClientConnectionContainer {
	
	private static ClientConnectionContainer instance;
	
	private static int ids = 0;
	
	private List<ClientConnection> clients;
	
	private ClientConnectionContainer(){
		clients = new ArrayList<ClientConnection>();
	}

	public static ClientConnectionContainer getInstance() {
		if(instance == null){
			instance = new ClientConnectionContainer();
		}
		return instance;
	}
	
	/**
	 * Ids come from a counter starting at 0 and are never reused, even after a client is removed.
	 */
	public int addClient(ClientConnection client) {
		client.setId(ids);
		ids ++;
		clients.add(client);
		
		return client.getId();
	}
	
	public void removeClient(ClientConnection client) {
		client.getReceiverThread().interrupt();
		clients.remove(client);
	}
	
	/**
	 * Looks the client up twice; an unknown id makes getClientById return null, so the first call
	 * throws.
	 */
	public void removeClientById(int id) {
		getClientById(id).getReceiverThread().interrupt();
		clients.remove(getClientById(id));
	}
	
	public List<ClientConnection> getClients() {
		return clients;
	}

	/**
	 * Returns the first client from that host address, or null; several clients from one IP are
	 * not told apart.
	 */
	public ClientConnection getClientByIp(String ip)  {
		for (ClientConnection chatClientConnection : clients) {
			if(chatClientConnection.getSocket().getInetAddress().getHostAddress().equals(ip)){
				return chatClientConnection;
			}
		}
		return null;
	}
	
	/**
	 * Comparison ignores case, so "Bob" counts as used when "bob" is connected.
	 */
	public boolean isNameUsed(String name)  {
		for (ClientConnection chatClientConnection : clients) {
			if(chatClientConnection.getName().equalsIgnoreCase(name)){
				return true;
			}
		}
		return false;
	}
	
	public ClientConnection getClientById(int id)  {
		for (ClientConnection chatClientConnection : clients) {
			if(chatClientConnection.getId() == id){
				return chatClientConnection;
			}
		}
		return null;
	}
			
}
