/*
 * Base for services that need the current caller's identity: it reads the user UUID and owner UUID
 * list from an AuthenticationToken that Spring injects or a subclass passes in. Both getters catch
 * any exception, log a warning and return null, so callers must handle null.
 */
package nc.core.base.services.impl;

import java.util.List;
import java.util.UUID;

import nc.core.util.configs.AuthenticationToken;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractServiceImpl {

	private static Logger logger = LoggerFactory.getLogger(AbstractServiceImpl.class);

	@Autowired
	protected AuthenticationToken authenticationToken;
	
	protected AbstractServiceImpl() {
		super();
	}
	
	public AbstractServiceImpl(AuthenticationToken authenticationToken) {
		this.authenticationToken = authenticationToken;
	}
	
	/**
	 * Null when the token throws, such as when no authenticated user is present; the cause goes to
	 * the warning log.
	 */
	protected UUID getUserUuid() {
		UUID userUuid = null;
		try {
			userUuid = authenticationToken.getUserUuid();
		} catch (Exception e) {
			logger.warn("Failed to get user uuid from authenticationToken", e);
		}
		return userUuid;
	}

	protected List<UUID> getOwnerUuidList() {
		List<UUID> list = null;
		try {
			list = authenticationToken.getOwnerUuidList();
		} catch (Exception e) {
			logger.warn("Failed to get owner uuid list from authenticationToken", e);
		}
		return list;
	}
}
