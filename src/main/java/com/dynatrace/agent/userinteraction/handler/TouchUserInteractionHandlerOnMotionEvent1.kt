package com.dynatrace.agent.userinteraction.handler
